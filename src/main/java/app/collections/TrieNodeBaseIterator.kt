/*
 * Walks a trie depth first, keeping one CurrencyFragment cursor per depth in nodes; currentIndex
 * names the cursor that holds the next entry. Buffer slots below a cursor's limit are yielded as
 * entries, and slots from the limit on are read as child TrieNodes. advance runs after
 * construction and after every next, so hasMore and currentIndex are set before each hasNext call.
 */
package app.collections

abstract class TrieNodeBaseIterator(root: TrieNode, val nodes: Array<CurrencyFragment>) : Iterator<Any?> {
    var hasMore = true
    var currentIndex = 0

    init {
        nodes[0].reset(
            root.buffer,
            Integer.bitCount(root.bitmap) * 2,
            0
        )
        currentIndex = 0
        advance()
    }

    fun advance() {
        var nodeIndex = currentIndex
        if (nodes[nodeIndex].index < nodes[nodeIndex].limit) {
            return
        }

        while (nodeIndex > -1) {
            var nextNodeIndex = findNextNode(nodeIndex)
            // A child that yielded nothing returns -1, so this steps past that child slot and
            // tries its next sibling.
            if (nextNodeIndex == -1 && nodes[nodeIndex].index < nodes[nodeIndex].buffer.size) {
                nodes[nodeIndex].index++
                nextNodeIndex = findNextNode(nodeIndex)
            }

            if (nextNodeIndex != -1) {
                currentIndex = nextNodeIndex
                return
            } else {
                if (nodeIndex > 0) {
                    nodes[nodeIndex - 1].index++
                }

                // The parent's index is already past this child, so clearing this level before
                // moving up stops a later descent from reusing its old state.
                nodes[nodeIndex].reset(TrieNode.EMPTY.buffer, 0, 0)
                --nodeIndex
            }
        }

        hasMore = false
    }

    /**
     * Resets each deeper cursor on the way down and returns the first depth with an entry left, or
     * -1 when the slot is past the buffer. At depth 6 it writes nodes[7], so nodes needs eight
     * cursors for tries that deep.
     */
    fun findNextNode(nodeIndex: Int): Int {
        val nodeCurrent = nodes[nodeIndex]
        if (nodeCurrent.index < nodeCurrent.limit) {
            return nodeIndex
        }

        val buffer = nodeCurrent.buffer
        val i = nodeCurrent.index
        if (i < buffer.size) {
            val node = buffer[i] as TrieNode
            // At depth 6 the whole buffer of the child node holds entries
            if (nodeIndex != 6) {
                nodes[nodeIndex + 1].reset(
                    node.buffer,
                    Integer.bitCount(node.bitmap) * 2,
                    0
                )
            } else {
                nodes[nodeIndex + 1].reset(
                    node.buffer,
                    node.buffer.size,
                    0
                )
            }
            return this.findNextNode(nodeIndex + 1)
        } else {
            return -1
        }
    }

    final override fun hasNext(): Boolean {
        return this.hasMore
    }

    override fun next(): Any? {
        if (!this.hasMore) {
            throw NoSuchElementException()
        } else {
            // The fragment's next consumes the entry, then advance finds the one after it.
            val result = nodes[this.currentIndex].next()
            advance()
            return result
        }
    }
}
