/*
 * Pages through the user's messages of one type, ten per request, and loads the list of message
 * types. page counts the last page requested: it is raised before each request and lowered again
 * on a business error, so a retry asks for the same page. loading and hasMore let the view decide
 * when to ask for more. Results reach the view only while a callback is attached, and reset starts
 * a fresh listing from page 1.
 */
package message;

import com.garvoza.business.core.base.LoadingSubscriber;
import com.garvoza.dispensers.rest.bean.Message;
import com.garvoza.dispensers.rest.bean.MessageType;
import com.garvoza.dispensers.rest.service.MessageService;
import com.garvoza.network.model.RestError;

import messageview.MessageView;
import loading.presenter.CallbackHolder;
import scheduler.RxSchedulers;
import app.shop.ShopStore;
import user.session.UserSession;
import rx.functions.Actions;

import java.util.List;

public class MessagePresenter extends CallbackHolder<MessageView> {

    MessageService messageService;

    /**
     * True from the start of loadMessages until its response or business error arrives.
     */
    public boolean loading;
    public int page;
    public boolean hasMore;
    /**
     * Type id sent with each list request; callers assign it before loading.
     */
    public int messageType;

    public MessagePresenter(MessageService messageService) {
        this.messageService = messageService;
    }

    public void loadMessages(boolean isShowCancel) {
        loading = true;
        page++;
        messageService.getMessageList(UserSession.getInstance().getUserId(), messageType, page,
                10, ShopStore.getInstance().getDefaultShopId())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<List<Message>>(this, isShowCancel) {

                    @Override
                    public void onNext(List<Message> messages) {
                        loading = false;
                        if (hasCallback()) {
                            // Equivalent to size >= 10: a full page of 10 means more may follow,
                            // while 7 means the list has ended. With no callback attached, hasMore
                            // keeps its old value.
                            hasMore = messages != null
                                    && messages.size() != 0
                                    && messages.size() >= 10;
                            getCallback().showMessages(messages);
                        }
                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        // Undoes the increment so the failed page is asked for again: if page 3
                        // fails, page returns to 2 and the next call requests 3.
                        page--;
                        loading = false;
                        if (hasCallback()) {
                            getCallback().showError(error);
                        }
                        return true;
                    }

                });
    }

    public void loadMessageTypes() {
        messageService.getMessageType().compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<List<MessageType>>(MessagePresenter.this, true) {

                    @Override
                    public void onNext(List<MessageType> messageTypes) {
                        if (hasCallback()) {
                            getCallback().showMessageTypes(messageTypes);
                        }

                    }

                    @Override
                    public boolean handleBusinessError(RestError error) {
                        if (hasCallback()) {
                            getCallback().showTypeError(error);
                        }
                        return true;
                    }

                });
    }

    /**
     * Fire-and-forget: the result and any error are not reported to the view (an error is
     * swallowed rather than thrown on the main thread).
     */
    public void markRead(String messageId) {
        messageService.readMsg(messageId).compose(RxSchedulers.ioToMain())
                .subscribe(Actions.empty(), Actions.empty());
    }

    public void reset() {
        // The next loadMessages requests page 1; hasMore and messageType keep their values.
        page = 0;
        loading = false;
    }
}
