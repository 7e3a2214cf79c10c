/*
 * Outgoing message with a read-only body, typed under the BaseMessage marker.
 */
package top.galvefen.common.message.queue.entity;

public interface BaseMessageSend extends BaseMessage{

    Object getBody();

}
