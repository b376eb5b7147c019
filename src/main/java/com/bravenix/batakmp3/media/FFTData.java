/*
 * Wraps a byte array of FFT data in a single public mutable field.
 */
package com.bravenix.batakmp3.media;

public class FFTData
{
    public byte[] bytes;

    public FFTData(byte[] bytes) {
        this.bytes = bytes;
    }
}
