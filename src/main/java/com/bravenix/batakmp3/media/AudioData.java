/*
 * Wraps a byte array of audio data in a single public mutable field.
 */
package com.bravenix.batakmp3.media;

public class AudioData {

    public byte[] bytes;

    public AudioData(byte[] bytes) {
        this.bytes = bytes;
    }
}
