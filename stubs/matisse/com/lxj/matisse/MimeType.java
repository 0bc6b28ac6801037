// Stand-in for Matisse's MimeType (com.lxj.matisse): the MIME type a picker offers.
package com.lxj.matisse;

public final class MimeType {

    public static String ofImage() {
        return "image/*";
    }
}
