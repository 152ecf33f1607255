/*
 * Callbacks that MessagePresenter drives, on top of the inherited loading callbacks. List loads
 * end in showMessages or showError, and type loads end in showMessageTypes or showTypeError.
 */
package messageview;

import com.garvoza.dispensers.rest.bean.Message;
import com.garvoza.dispensers.rest.bean.MessageType;
import com.garvoza.network.model.RestError;

import loading.callback.LoadingCallback;

import java.util.List;

public interface MessageView extends LoadingCallback {

    void showMessages(List<Message> messages);

    void showError(RestError error);

    void showMessageTypes(List<MessageType> messageTypeList);

    void showTypeError(RestError error);
}
