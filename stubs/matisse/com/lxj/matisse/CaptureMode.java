// Stand-in for Matisse's CaptureMode (com.lxj.matisse): what the camera captures.
package com.lxj.matisse;

public enum CaptureMode {
    Image
}
