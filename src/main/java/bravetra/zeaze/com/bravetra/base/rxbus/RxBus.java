/*
 * Every post goes into one shared subject as a Message, and each toObservableWithCode call builds
 * a filtered, cast view of that one stream.
 */
package bravetra.zeaze.com.bravetra.base.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: each post carries a code and an object, and goes to the subscribers of that code
 * whose type the object is an instance of. Delivery is synchronous on the posting thread and
 * not sticky: only current subscribers receive a post.
 */
public class RxBus {
    /**
     * volatile lets the double-checked lock in getDefault publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets postWithCode be called from several threads at once while the subject
     * still delivers one post at a time.
     */
    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void postWithCode(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservableWithCode(final int code, final Class<T> eventType) {
        // A post of code 37 with "" reaches a subscriber asking for String.class or Object.class
        // but not one asking for Integer.class; a null object never passes isInstance.
        return bus.filter(m -> m.code == code && eventType.isInstance(m.object))
                .map(m -> eventType.cast(m.object));
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
