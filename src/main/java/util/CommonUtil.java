package util;

import com.garvoza.dispensers.event.PayEvent;

import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Price text and the payment page's PayEvent stream.
 */
public class CommonUtil {

    private static final PublishSubject<PayEvent> payEvents = PublishSubject.create();

    /**
     * Two decimals at most, trailing zeros dropped: 12.5 gives "12.5", 12 gives "12".
     */
    public static String formatPrice(double price) {
        String text = formatTwoDecimals(price);
        return text.contains(".") ? text.replaceAll("0+$", "").replaceAll("\\.$", "") : text;
    }

    /**
     * Always two decimals: 12 gives "12.00".
     */
    public static String formatTwoDecimals(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    public static void postEvent(PayEvent event) {
        payEvents.onNext(event);
    }

    /**
     * What postEvent sends; the payment page subscribes here.
     */
    public static Observable<PayEvent> payEvents() {
        return payEvents;
    }
}
