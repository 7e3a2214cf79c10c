/*
 * Empty marker type that send messages extend; received messages do not.
 */
package top.galvefen.common.message.queue.entity;

public interface BaseMessage {

}
