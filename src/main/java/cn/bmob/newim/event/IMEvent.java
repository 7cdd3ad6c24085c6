package cn.bmob.newim.event;

/**由BmobIM.handlerMessage分发的事件
 */
public interface IMEvent {
}
