/*
 * Typed queue client: K fixes the outgoing message type, V the received one; sendMessage returns
 * an untyped result.
 */
package top.galvefen.common.message.queue.interfaces;

import top.galvefen.common.message.queue.entity.BaseMessageReceive;
import top.galvefen.common.message.queue.entity.BaseMessageSend;

public interface MessageQueueClient<K extends BaseMessageSend, V extends BaseMessageReceive> {

    Object sendMessage(K message);

    V getMessage();

}
