/*
 * Subclasses FileProvider without adding members, giving the app its own provider class.
 */
package com.example.zterp.helper;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
