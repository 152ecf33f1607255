/*
 * Serializable pair of a public message type id and type name.
 */
package com.garvoza.dispensers.rest.bean;

import java.io.Serializable;

/*消息类型*/
public class MessageType implements Serializable {

    public int typeId;/*消息类型id*/
    public String typeName;/*消息分类名称*/
}
