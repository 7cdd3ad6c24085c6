package bravetra.zeaze.com.bravetra.base.rxbus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.*;

public class RxBusTest {
    @Test
    public void deliversByCodeAndInstanceTypeToCurrentSubscribersOnly() {
        RxBus bus = RxBus.getDefault();
        List<Object> objects = new ArrayList<>();
        List<Integer> integers = new ArrayList<>();
        List<List> lists = new ArrayList<>();
        bus.postWithCode(9001, "before anyone listened");
        Disposable a = bus.toObservableWithCode(9001, Object.class).subscribe(objects::add);
        Disposable b = bus.toObservableWithCode(9001, Integer.class).subscribe(integers::add);
        Disposable c = bus.toObservableWithCode(9002, List.class).subscribe(lists::add);

        bus.postWithCode(9001, "x");
        bus.postWithCode(9001, 5);
        bus.postWithCode(9002, new ArrayList<>());
        bus.postWithCode(9002, "not a list");
        bus.postWithCode(9001, null);

        assertEquals(List.of("x", 5), objects);
        assertEquals(List.of(5), integers);
        assertEquals(1, lists.size());
        a.dispose();
        b.dispose();
        c.dispose();
    }
}
