/*
 * Tests the two jobs DispatchRunnable is built for: writing a byte array to an output stream, and
 * handing a future's outcome to a callback. The stream tests use Sink to see the bytes written and
 * whether close() ran. The future test records every callback call in one list, in order.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ads.internal.FailableFuture;
import com.google.android.gms.internal.ads.if_;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchRunnableTest {

    /** Remembers being closed; a failing one refuses every byte. */
    private static final class Sink extends OutputStream {
        /**
         * close() only sets the flag, so bytes stays readable after the runnable closes the
         * stream.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final boolean failing;
        boolean closed;

        Sink(boolean failing) {
            this.failing = failing;
        }

        @Override
        public void write(int b) throws IOException {
            // OutputStream's array writes go through write(int) by default, so throwing here fails
            // any write.
            if (failing) {
                throw new IOException("pipe broken");
            }
            bytes.write(b);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void byteArrayGoesOutAfterItsLengthAndTheStreamIsClosed() {
        Sink out = new Sink(false);
        new DispatchRunnable(out, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}).run();

        // The first four bytes are the length as a big-endian int, so 10 becomes 0, 0, 0, 10, and
        // the ten payload bytes follow.
        assertArrayEquals(new byte[] {0, 0, 0, 10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, out.bytes.toByteArray());
        assertTrue(out.closed);
    }

    @Test
    public void streamIsClosedWhenTheWriteFails() {
        Sink refusing = new Sink(true);
        // The stream must be closed even when the write throws.
        new DispatchRunnable(refusing, new byte[] {1}).run(); // the IOException is logged, not thrown
        assertTrue(refusing.closed);

        Sink out = new Sink(false);
        // A null array makes run throw NullPointerException, yet the stream is still closed.
        assertThrows(NullPointerException.class, new DispatchRunnable(out, (byte[]) null)::run);
        assertTrue(out.closed);
    }

    @Test
    public void eachFutureOutcomeReachesExactlyOneCallbackMethod() {
        List<Object> calls = new ArrayList<>();
        // Failures are stored as themselves and values as "value " plus the result, so one list
        // shows which method got each call.
        if_ callback = new if_() {
            @Override
            public void u(Throwable failure) {
                calls.add(failure);
            }

            @Override
            public void a(Object result) {
                calls.add("value " + result);
            }
        };
        IllegalStateException carried = new IllegalStateException("carried");
        // This future completed normally but also reports a failure through FailableFuture; the
        // runnable must pass that failure to u and must not read the completed value.
        final class Carrying extends CompletableFuture<Object> implements FailableFuture<Object> {
            @Override
            public Throwable getFailure() {
                return carried;
            }
        }
        Carrying carrying = new Carrying();
        carrying.complete("not read");
        IOException cause = new IOException("load failed");
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(cause);

        new DispatchRunnable(carrying, callback).run();
        // An exceptionally completed future must pass the IOException itself, not a wrapping
        // ExecutionException.
        new DispatchRunnable(failed, callback).run();
        new DispatchRunnable(CompletableFuture.completedFuture("ad"), callback).run();

        // Exactly three entries, in run order, show that each outcome reached one method only
        // once.
        assertEquals(Arrays.asList(carried, cause, "value ad"), calls);
    }
}
