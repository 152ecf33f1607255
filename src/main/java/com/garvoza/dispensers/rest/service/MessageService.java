/*
 * Handles messages: it fetches the message types, pages through the messages of one type for a
 * user and shop, and marks a single message as read.
 */
package com.garvoza.dispensers.rest.service;

import com.garvoza.dispensers.rest.bean.Message;
import com.garvoza.dispensers.rest.bean.MessageType;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageService {

    @GET("/shop-care/shopkeeper/msg/getMsgTypeList/1.0")
    Observable<List<MessageType>> getMessageType();


    /**
     * type, pageNo and pageSize are ints and so are always sent. userId and shopId drop out of the
     * query when they are null.
     */
    @GET("/shop-care/shopkeeper/msg/getMsgList/1.0")
    Observable<List<Message>> getMessageList(@Query("userId") String userId, @Query("type") int type,
                                             @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                             @Query("shopId")String shopId);

    @GET("/shop-care/shopkeeper/msg/readMsg/1.0")
    Observable<Void> readMsg(@Query("msgId") String msgId);

}
