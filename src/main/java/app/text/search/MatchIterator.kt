package app.text.search

import fh.i_2
import m0.g0_2
import m0.h_2
import m0.v1_2

/**
 * Iterator over the ranges of a character sequence that lie between the matches of a search.
 */
class MatchIterator : Iterator<Any?> {
    /**
     * Only kind 0 iterates; hasNext and next throw NullPointerException for kind 1.
     */
    val kind: Int
    val source: Any?

    // Iterator state
    /*
        -1 = Not initialized / [names] not yet calculated
         0 = No more items
         1 = Has [names]
    */
    var state: Int
    /**
     * Holds the range found by computeNext until next hands it out.
     */
    var names: Any? = null

    // start of the range that is reported next
    var modName: Int
    // index from which the next match is searched, -1 once the input is used up
    var modID: Int = 0

    constructor(sequence: i_2) {
        kind = 0
        source = sequence
        state = -1
        // Clamping 0 to the text bounds always gives 0, so the first range starts at the first
        // character.
        modName = 0.coerceIn(0, (sequence.b as CharSequence).length)
        modID = modName
    }

    constructor(table: v1_2, state: Int, parent: g0_2?, source: h_2?) {
        kind = 1
        names = table
        this.state = state
        this.source = source
        modName = table.H
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                if (this.state == -1) {
                    this.computeNext()
                }
                if (this.state == 0) {
                    throw NoSuchElementException()
                }
                val range = this.names as IntRange
                this.names = null
                // Going back to -1 makes the following hasNext or next search again.
                this.state = -1
                return range
            }
            else -> throw NullPointerException()
        }
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                if (this.state == -1) {
                    this.computeNext()
                }
                return this.state == 1
            }
            else -> throw NullPointerException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun computeNext() {
        val sequence = this.source as i_2
        val input = sequence.b as CharSequence
        val nextIndex = this.modID
        if (nextIndex < 0) {
            this.state = 0
            this.names = null
            return
        }
        // This is reached after an empty match at the end of the text, where modID is length + 1,
        // and the remaining text becomes the last range.
        if (nextIndex > input.length) {
            this.names = this.modName..input.lastIndex
            this.modID = -1
        } else {
            val nextMatch = sequence.c as (CharSequence, Int) -> Pair<*, *>?
            val match = nextMatch(input, this.modID)
            if (match == null) {
                this.names = this.modName..input.lastIndex
                this.modID = -1
            } else {
                val index = (match.first as Number).toInt()
                val length = (match.second as Number).toInt()
                // For "a,b" with "," found at 1 with length 1, this range is 0 until 1, modName
                // and modID become 2, and the next call finds no match and yields 2..2.
                this.names = this.modName until index
                this.modName = index + length
                // an empty match must still move the search forward
                this.modID = this.modName + if (length == 0) 1 else 0
            }
        }
        this.state = 1
    }
}
