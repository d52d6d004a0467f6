package app.sequence

/**
 * Lazy sequence: the first element comes from initialValue, each later one from getNextValue
 * applied to the previous element, and the first null ends it. Each iterator() call starts again
 * from initialValue.
 */
class GeneratorSequence<T : Any>(private val initialValue: () -> T?, private val getNextValue: (T) -> T?) :
    Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {
        private var nextState: Int = -2 // -2: first value not computed, -1: next value not computed, 0: done, 1: value ready
        private var nextItem: T? = null

        private fun calcNext() {
            // The !! holds because state -1 is only set after a non-null item was handed out.
            nextItem = if (nextState == -2) initialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // The cast holds because state 1 is only set when nextItem is non-null.
            val result = nextItem as T

            // The following value is computed from this one on the next call
            nextState = -1
            return result
        }
    }
}
