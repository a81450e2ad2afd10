/*
 * Pairs one file with whether its row is checked; starts unchecked.
 */
package app.upload;

import app.file.FileInfo;

public class AppSelection {
    public boolean selected = false;
    public FileInfo app;
}
