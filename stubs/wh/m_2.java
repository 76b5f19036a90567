// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a descriptor with element names e and elements j(i) (kind 9).
package wh;

public class m_2 {
    public String[] e = new String[0];

    public Element j(int index) {
        return new Element();
    }

    public static class Element {
        public Object a() {
            return null;
        }
    }
}
