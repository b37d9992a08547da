/*
 * Describes an audio stream's format: channel count and layout, sample rate, samples per buffer,
 * bit depth, and codec id and name.
 */
package com.ld.cloudsdk.entity;

public class StreamAudioInfo {
    /**
     * 声道数
     */
    public int channels;
    /**
     * 采样率
     */
    public int sample_rate;
    /**
     * 每个缓冲区中的采样数
     */
    public int samples;
    /**
     * 每个采样点的位深度
     */
    public int bit_per_sample;
    /**
     * 编码器 ID
     */
    public int codec_id;
    /**
     * 编码器名称
     */
    public String codec;
    /**
     * 声道布局
     */
    public String channel_layout;

    @Override
    public String toString() {
        // Prints every field in declaration order. The two string fields are wrapped in single
        // quotes, so a null codec prints as codec='null'.
        return "StreamAudioInfo{" +
                "channels=" + channels +
                ", sample_rate=" + sample_rate +
                ", samples=" + samples +
                ", bit_per_sample=" + bit_per_sample +
                ", codec_id=" + codec_id +
                ", codec='" + codec + '\'' +
                ", channel_layout='" + channel_layout + '\'' +
                '}';
    }
}
