/*
 * Wraps a File as a Glide resource through SimpleResource's constructor.
 */
package file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileFetcher extends SimpleResource<File> {

  public FileFetcher(File Path) {
    super(Path);
  }
}
