// A contactless chip card, the device held to the phone's NFC antenna: it answers each command
// APDU the reader sends over IsoDep with a response APDU (data and status word).
package me.didit.chip;

public interface Chip {
    byte[] transceive(byte[] command);
}
