package file;

import java.io.File;

import v5.l_2;

public class FileFetcher extends l_2<File> {

  /**
   * Hands the file straight to the superclass; nothing is checked or opened here.
   */
  public FileFetcher(File Path) {
    super(Path);
  }
}
