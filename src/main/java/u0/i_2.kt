/*
 * Mutable map over a persistent trie: b holds the current root and e the entry count, both seeded
 * from the persistent map f. Edits pass this builder into the trie node calls and keep the node
 * they return, and a() turns the current state back into a persistent j. A node call that returns
 * null leaves TrieNode.e as the root.
 */
package u0

import persistent.map.TrieNode
import java.util.AbstractMap
import m0.g1_2
import m0.j2_2

class i_2(
  @JvmField var f: j
) : AbstractMap<g1_2, j2_2>() {

  @JvmField var b: TrieNode<g1_2, j2_2> = f.a
  @JvmField var e: Int = f.b

  override val size: Int
    get() = e

  fun a(): j {
    // If the map wasn't modified, reuse the current persistent map
    var f = this.f
    if (b !== f.a) {
      // On a changed root, a gets a fresh t0.b_2() value and a new j wraps the current root and
      // size before being cached in f.
      a = t0.b_2()
      f = j(b, e)
    }
    this.f = f
    return f
  }

  fun b(o: Any?): Boolean {
    // A null key hashes as 0, and the search starts at shift 0 of the root.
    return b.d(o?.hashCode() ?: 0, 0, o)
  }

  fun c(o: Any?): Any? {
    return b.g(o?.hashCode() ?: 0, 0, o)
  }

  // Value replaced or removed by the last put/remove
  @JvmField var c: Any? = null

  fun d(o: Any?): Any? {
    // Cleared first so the result reflects only this removal.
    c = null
    val node = b.n(o?.hashCode() ?: 0, o, 0, this)
    b = node ?: TrieNode.e
    return c
  }

  @JvmField var d = 0

  fun e(e: Int) {
    // Every size change goes through here and bumps d, so clear() bumps it even on an empty map.
    this.e = e
    d++
  }

  @JvmField var a = t0.b_2()

  override val keys: MutableSet<g1_2>
    get() = r0.f_2(1, this)

  override fun clear() {
    b = TrieNode.e
    e(0)
  }

  override val values: MutableCollection<j2_2>
    get() = lg.h_2(1, this)

  override val entries: MutableSet<MutableMap.MutableEntry<g1_2, j2_2>>
    get() = r0.f_2(0, this)

  override fun remove(
    key: g1_2,
    value: j2_2
  ): Boolean {
    val oldSize = e
    val node = b.o(key.hashCode(), key, value, 0, this)
    b = node ?: TrieNode.e
    // Success is judged by whether the node call changed e, not by the node it returns.
    return oldSize != e
  }

  override fun containsValue(value: j2_2): Boolean {
    return super.containsValue(value)
  }

  override fun containsKey(key: g1_2): Boolean {
    return b(key)
  }

  override fun get(key: g1_2): j2_2? {
    return c(key) as j2_2?
  }

  override fun getOrDefault(
    key: g1_2,
    defaultValue: j2_2
  ): j2_2 {
    return super.getOrDefault(key, defaultValue)
  }

  override fun put(
    key: g1_2,
    value: j2_2
  ): j2_2? {
    c = null
    b = b.l(key.hashCode(), key, value, 0, this)
    return c as j2_2?
  }

  override fun putAll(from: Map<out g1_2, j2_2>) {
    // Fast path accepts an r0.c_2 or, for another i_2, that builder's snapshot from a(); other
    // maps go through super.putAll.
    val otherMap: r0.c_2? = from as? r0.c_2 ?: (from as? i_2)?.a()
    if (otherMap != null) {
      val counter = t0.a_2()
      counter.a = 0
      val oldSize = e
      b = b.m(otherMap.a as TrieNode<g1_2, j2_2>, 0, counter, this)
      // For example, old size 5 and 3 incoming entries with counter.a at 1 give 3 + 5 - 1 = 7.
      val newSize = otherMap.b + oldSize - counter.a
      if (oldSize != newSize) {
        e(newSize)
      }
      return
    }
    super.putAll(from)
  }

  override fun remove(key: g1_2): j2_2? {
    return d(key) as j2_2?
  }
}
