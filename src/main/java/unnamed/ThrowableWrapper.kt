package unnamed

import java.lang.reflect.Constructor

/**
 * Copies a throwable through a reflected constructor; the kind selects the constructor's
 * parameters: 0 = (message, cause), 1 = (cause), 2 = (message), 3 = ().
 * Returns null when the constructor fails.
 */
class ThrowableWrapper(
    private val kind: Int,
    private val constructor: Any
) : (Throwable) -> Throwable? {

    /**
     * Kinds outside 0..3 throw instead of returning null.
     */
    override fun invoke(e: Throwable): Throwable? = when (kind) {
        0 -> runCatching { (constructor as Constructor<*>).newInstance(e.message, e) as Throwable }.getOrNull()
        1 -> runCatching { (constructor as Constructor<*>).newInstance(e) as Throwable }.getOrNull()
        // These constructors take no cause, so the original is attached with initCause; if that
        // throws, the result is null.
        2 -> runCatching { ((constructor as Constructor<*>).newInstance(e.message) as Throwable).also { it.initCause(e) } }.getOrNull()
        3 -> runCatching { ((constructor as Constructor<*>).newInstance() as Throwable).also { it.initCause(e) } }.getOrNull()
        else -> throw NullPointerException()
    }
}
