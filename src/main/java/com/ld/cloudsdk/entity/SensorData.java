package com.ld.cloudsdk.entity;

/**
 * 传感器数据
 */
public class SensorData {
    /**
     * An unset type reads as 0, the same code as SensorType.kGravity.
     */
    public int type;
    //x轴
    public float x;
    //y轴
    public float y;
    //z轴
    public float z;
    //精密度
    public float accuracy;
}
