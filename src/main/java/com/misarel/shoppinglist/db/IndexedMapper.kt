/*
 * Runs one of many behaviours behind a single (Any?) -> Any? function, picked by the index fixed
 * at construction. Each call casts its argument to the type its branch expects and returns that
 * branch's result. Branches 0–6 hand a connection object to static methods of the DAO
 * implementations, and 7 parses a string. Most later branches rebuild values from saved lists. A
 * wrong argument type for the index throws ClassCastException.
 */
package com.misarel.shoppinglist.db

import android.util.Log
import a2.b2_2
import h1.i0_2
import h2.y_2
import app.ops.a0_2
import app.ops.f0_2
import app.ops.g0_2
import app.ops.z_2

// Несколько лямбд в одном классе, нужная выбирается по индексу
class IndexedMapper(@JvmField val index: Int) : (Any?) -> Any? {

	/**
	 * The only state is index, so the caller must pair each index with the argument type its
	 * branch casts to.
	 */
	override fun invoke(t: Any?): Any? {
		when (index) {
			0 -> return ItemDao_Impl.executeOnConnection(t as q5.a_2)
			1 -> return ItemDao_Impl.queryOnConnection(t as q5.a_2)
			2 -> return MeasureUnitDao_Impl.queryOnConnection(t as q5.a_2)
			3 -> return MeasureUnitDao_Impl.executeOnConnection(t as q5.a_2)
			4 -> return MeasureUnitDao_Impl.updateOnConnection(t as q5.a_2)
			5 -> return ProductBarcodeDao_Impl.queryOnConnection(t as q5.a_2)
			6 -> return ProductBarcodeDao_Impl.executeOnConnection(t as q5.a_2)
			7 -> return Products.parse(t as String)
			8 -> {
				(t as d4.b_2).let {
					// The exception is logged and a fixed value is returned instead of rethrowing.
					Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it)
					return ie.h_2.b
				}
			}
			// Returns a Boolean that is true only for a null argument.
			9 -> return t == null
			// The first cast throws on a wrong input, while the second yields null instead of
			// throwing.
			10 -> return (t as ng.f_2) as? ih.v_2
			11 -> {
				h2.w_2.a(t as y_2, 0)
				return Unit
			}
			12 -> {
				t as y_2
				return Unit
			}
			13 -> {
				(t as y_2).let {
					it.b(h2.u_2.l, true)
					it.b(h2.u_2.s, -0.9f)
					return Unit
				}
			}
			14 -> {
				t as y_2
				return Unit
			}
			15, 16 -> {
				// узел не приводится к нужному типу
				t as b2_2
				throw ClassCastException()
			}
			17 -> {
				(t as k2.m_2).let {
					// For example, values 2 and 5 give "[2, 5)".
					val sb = StringBuilder("[")
					sb.append(it.b)
					sb.append(", ")
					sb.append(it.c)
					sb.append(')')
					return sb.toString()
				}
			}
			18 -> {
				// The list needs four slots, and each false or null slot becomes null.
				t as List<*>
				// false в сохранённом списке означает отсутствие значения
				val restore = k2.y_2.h.c as (Any?) -> Any?
				return f0_2(
					t[0].let { if (it == false || it == null) null else restore(it) as a0_2 },
					t[1].let { if (it == false || it == null) null else restore(it) as a0_2 },
					t[2].let { if (it == false || it == null) null else restore(it) as a0_2 },
					t[3].let { if (it == false || it == null) null else restore(it) as a0_2 }
				)
			}
			19 -> {
				t as List<*>
				val restored = t[1].let { if (it == false || it == null) null else (k2.y_2.a.c as (Any?) -> Any?)(it) as List<*>? }
				return k2.e_2(restored, t[0] as String)
			}
			20 -> {
				(t as Int).let {
					return u2.l_2(it)
				}
			}
			21 -> {
				t as List<*>
				return u2.p_2((t[0] as Number).toFloat(), (t[1] as Number).toFloat())
			}
			22 -> {
				t as List<*>
				val restore = k2.y_2.v.b
				// Only null counts as missing here, and the !! turns a missing slot into a
				// NullPointerException.
				val firstValue = t[0].let { if (it == null) null else restore.invoke(it) as v2.n_2 }!!.a
				val secondValue = t[1].let { if (it == null) null else restore.invoke(it) as v2.n_2 }!!.a
				return u2.q_2(firstValue, secondValue)
			}
			23 -> {
				return n2.m_2(t as Int)
			}
			24 -> {
				(t as Float).let {
					return u2.a_2(it)
				}
			}
			25 -> {
				t as List<*>
				// Both bounds are required, so a null slot throws.
				val start = (t[0] as Int?)!!
				val end = (t[1] as Int?)!!
				return g0_2(z_2.b(start, end))
			}
			26 -> {
				t as List<*>
				// A false colour slot maps to a fixed constant, and an Int is converted.
				val colorValue = t[0].let {
					if (it == null) null
					else if (it == false) h1.s_2(h1.s_2.f)
					else h1.s_2(h1.z_2.b(it as Int))
				}!!.a
				val offsetValue = t[1].let { if (it == null) null else k2.y_2.x.b.invoke(it) as g1.b_2 }!!.a
				val floatValue = (t[2] as Float?)!!
				return i0_2(colorValue, offsetValue, floatValue)
			}
			27 -> {
				(t as Int).let {
					return u2.k_2(it)
				}
			}
			28 -> {
				t as List<*>
				val text = t[0] as String
				val restored = t[1].let { if (it == false || it == null) null else (k2.y_2.i.c as (Any?) -> Any?)(it) as f0_2 }
				return k2.j(text, restored)
			}
			else -> {
				// Every unlisted index, including negative ones, lands here and expects an Int.
				return u2.m_2(t as Int)
			}
		}
	}

}
