package cn.bmob.newim.listener;

/**请求的回调（保存在RequestObject中）
 */
public interface IListener {
}
