package coroutines.test

import java.util.concurrent.CancellationException
import kotlinx.coroutines.test.TestCoroutineContext

/**
 * Runs [testBody] on [testContext] and fails if it recorded any exception other than a cancellation.
 *
 * @param testBody
 */
@Deprecated(
    message = "This API has been deprecated to integrate with Structured Concurrency.",
    replaceWith = ReplaceWith(
        "testContext.runBlockingTest(testBody)",
        "kotlin.coroutines.test"
    ),
    level = DeprecationLevel.WARNING
)
public fun withTestContext(
    testContext: TestCoroutineContext = TestCoroutineContext(),
    testBody: TestCoroutineContext.() -> Unit
) {
    // Exceptions are checked only after testBody returns.
    testContext.testBody()
    // With no recorded exceptions, all() is true and the check passes; only cancellations are
    // tolerated.
    if (!testContext.exceptions.all { it is CancellationException }) {
        throw AssertionError("Coroutine encountered unhandled exceptions:\n" + testContext.exceptions)
    }
}
