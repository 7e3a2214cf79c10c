/*
 * Like the client but untyped: each sendMessage call chooses its message type, and getMessage
 * returns the base receive interface.
 */
package top.galvefen.common.message.queue.interfaces;

import top.galvefen.common.message.queue.entity.BaseMessageReceive;
import top.galvefen.common.message.queue.entity.BaseMessageSend;

public interface MessageQueueManager {

    <T extends BaseMessageSend> Object sendMessage(T message);

    BaseMessageReceive getMessage();

}
