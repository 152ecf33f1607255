package event;

/**
 * Posted on EventBus when a card was put online or offline, so card lists reload.
 */
public class OnlineStatusEvent {
}
