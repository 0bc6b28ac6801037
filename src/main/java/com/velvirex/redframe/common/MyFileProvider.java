/*
 * Adds nothing to FileProvider; the subclass only supplies a distinct class name.
 */
package com.velvirex.redframe.common;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
