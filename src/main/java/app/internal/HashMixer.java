/*
 * Scrambles an int hash by a multiply, a 15-bit left rotation and a second multiply.
 */
package app.internal;

public abstract class HashMixer {
    public static int mixHash(int i) {
        int rotated = Integer.rotateLeft(i * (-862048943), 15);
        return rotated * 461845907;
    }
}
