/*
 * In-process event bus: a singleton PublishProcessor receives each BusEvent from postEvent, and
 * every builder-made subscription filters events by name and hands only the payload to its
 * consumer. Because the processor is hot, a subscriber sees only events posted after it
 * subscribes; nothing is replayed. A subscription lasts until its returned Disposable is disposed.
 */
package app.events;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import java.util.Objects;

public class RxBus {
    private static RxBus instance = null;
    /**
     * Shared by all subscriptions; each one buffers independently through its own
     * onBackpressureBuffer.
     */
    private final FlowableProcessor<BusEvent<?>> subject;

    public static class EventSubscriptionBuilder {
        private String eventName;
        private Consumer<Object> onNextAction;
        private Consumer<Throwable> onErrorAction;

        public EventSubscriptionBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public EventSubscriptionBuilder setOnNext(Consumer<Object> consumer) {
            this.onNextAction = consumer;
            return this;
        }

        public EventSubscriptionBuilder setOnError(Consumer<Throwable> consumer) {
            this.onErrorAction = consumer;
            return this;
        }

        /**
         * setOnNext must be called first, since RxJava rejects a null onNext consumer with a
         * NullPointerException. Without an error consumer, errors print their stack trace and end
         * the subscription. No scheduler is applied here, unlike subscribeOnMainThread.
         */
        public Disposable subscribe() {
            Flowable<?> observable = buildObservable();
            Consumer<Object> nextConsumer = this.onNextAction;
            Consumer<Throwable> errorConsumer = this.onErrorAction;
            if (errorConsumer == null) {
                errorConsumer = Throwable::printStackTrace;
            }
            return observable.subscribe(nextConsumer, errorConsumer);
        }

        /**
         * Same as subscribe, but delivery switches to the Android main thread, so the consumer may
         * update views.
         */
        public Disposable subscribeOnMainThread() {
            Flowable<?> observable = buildObservable().observeOn(AndroidSchedulers.mainThread());
            Consumer<Object> nextConsumer = this.onNextAction;
            Consumer<Throwable> errorConsumer = this.onErrorAction;
            if (errorConsumer == null) {
                errorConsumer = Throwable::printStackTrace;
            }
            return observable.subscribe(nextConsumer, errorConsumer);
        }

        /**
         * Each call builds a new chain on the same processor, so building twice yields two
         * independent subscriptions. RxJava 2 forbids map from returning null, so an event posted
         * with a null payload reaches the error consumer instead and ends that subscription.
         */
        private Flowable<?> buildObservable() {
            return RxBus.getInstance().toObservable()
                    .onBackpressureBuffer()
                    .filter(busEvent -> matchesEventName(busEvent))
                    .map(busEvent -> extractPayload(busEvent));
        }

        private boolean matchesEventName(BusEvent<?> event) throws Exception {
            // Names are compared by value, so an event matches whenever both sides hold equal
            // strings, whether shared constants or built at runtime.
            return Objects.equals(event.name, this.eventName);
        }

        private static Object extractPayload(BusEvent<?> busEvent) throws Exception {
            return busEvent.payload;
        }
    }

    private RxBus() {
        this.subject = PublishProcessor.create();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private void dispatch(BusEvent<?> busEvent) {
        this.subject.onNext(busEvent);
    }

    private Flowable<BusEvent<?>> toObservable() {
        return this.subject;
    }

    /**
     * Emits synchronously on the caller's thread into every current subscription; with no
     * subscribers the event is dropped.
     */
    public void postEvent(@BusEvent.EventDef String eventName, Object payload) {
        dispatch(new BusEvent(eventName, payload));
    }

    /**
     * The name stays null unless set, so such a builder matches only events posted with a null
     * name.
     */
    public static EventSubscriptionBuilder newBuilder() {
        return new EventSubscriptionBuilder();
    }

    public static EventSubscriptionBuilder newBuilderWithName(@BusEvent.EventDef String eventName) {
        return new EventSubscriptionBuilder().setEventName(eventName);
    }
}
