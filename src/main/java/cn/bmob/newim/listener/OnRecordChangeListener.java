package cn.bmob.newim.listener;

public interface OnRecordChangeListener {

    /**时间变化时的回调
     * @param currentTime
     * @param formatTime
     */
    void onTimeChanged(int currentTime, String formatTime);

    /**音量变化时的回调
     * @param voiceValue
     */
    void onVolumeChanged(int voiceValue);

}
