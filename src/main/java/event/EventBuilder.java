package event;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events are an integer code and a payload object.
 * <pre>
 * EventBuilder.getInstance().post(11, 0);                       // send
 * addDisposable(EventBuilder.create(11).onEvent(o -> ...).build()); // receive until disposed
 * </pre>
 * Receivers run on the thread that posts. {@link #record} also keeps the payload as the code's
 * last value ({@link #getRecord}). The other spellings of the calls (sendEvent, on/onNext/subscribe,
 * ofCode/map, forType/action, newBuilder/create, of/handle, with/onReceive) are the same calls.
 */
public class EventBuilder {

    private static final EventBuilder INSTANCE = new EventBuilder();

    private final Subject<Event> subject = PublishSubject.<Event>create().toSerialized();
    private final Map<Integer, Object> records = new HashMap<>();

    /** One posted event. */
    public static final class Event {
        public final int code;
        public final Object payload;

        Event(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }
    }

    public static EventBuilder getInstance() {
        return INSTANCE;
    }

    public static EventBuilder instance() {
        return INSTANCE;
    }

    public static EventBuilder getDefault() {
        return INSTANCE;
    }

    public static EventBuilder get() {
        return INSTANCE;
    }

    /** Sends payload to every receiver of code. */
    public void post(int code, Object payload) {
        subject.onNext(new Event(code, payload));
    }

    public void sendEvent(int code, Object payload) {
        post(code, payload);
    }

    public void report(int code, Object payload) {
        post(code, payload);
    }

    /** Keeps payload as the last value of code, then sends it. */
    public void record(int code, Object payload) {
        synchronized (records) {
            records.put(code, payload);
        }
        post(code, payload);
    }

    public void recordEvent(int code, Object payload) {
        record(code, payload);
    }

    /** The last value recorded for code, or null. */
    public Object getRecord(int code) {
        synchronized (records) {
            return records.get(code);
        }
    }

    /** True while someone receives events (any code). */
    public boolean hasReceivers() {
        return subject.hasObservers();
    }

    // ---- receiving ----

    public static Receiver create(int code) {
        return new Receiver(code);
    }

    public static Receiver on(int code) {
        return new Receiver(code);
    }

    public static Receiver ofCode(int code) {
        return new Receiver(code);
    }

    public static Receiver newBuilder(int code) {
        return new Receiver(code);
    }

    public static Receiver forType(int code) {
        return new Receiver(code);
    }

    public static Receiver of(int code) {
        return new Receiver(code);
    }

    public static Receiver with(int code) {
        return new Receiver(code);
    }

    /** Receives the payloads of one code; build() starts receiving. */
    public static final class Receiver {
        private final int code;
        private Consumer<Object> action;
        private Consumer<Throwable> onError = Throwable::printStackTrace;

        Receiver(int code) {
            this.code = code;
        }

        public Receiver onEvent(Consumer<Object> action) {
            this.action = action;
            return this;
        }

        public Receiver onNext(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver map(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver action(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver setConsumer(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver handle(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver onReceive(Consumer<Object> action) {
            return onEvent(action);
        }

        public Receiver onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        /** Starts receiving; dispose the result to stop. */
        public Disposable build() {
            final Consumer<Object> handler = action;
            final Consumer<Throwable> errorHandler = onError;
            return INSTANCE.subject
                    .filter(event -> event.code == code)
                    .subscribe(event -> {
                        // A failing receiver is reported and stays subscribed.
                        if (handler != null) {
                            try {
                                handler.accept(event.payload);
                            } catch (Throwable t) {
                                errorHandler.accept(t);
                            }
                        }
                    });
        }

        public Disposable register() {
            return build();
        }

        public Disposable subscribe() {
            return build();
        }

        public Disposable create() {
            return build();
        }
    }
}
