/*
 * Received message with a settable body; it does not extend BaseMessage.
 */
package top.galvefen.common.message.queue.entity;

public interface BaseMessageReceive {

    Object getBody();

    void setBody(Object object);

}
