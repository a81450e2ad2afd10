/*
 * Decodes a File into a Glide resource by wrapping it unchanged in FileFetcher.
 */
package file;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

  @Override
  public boolean handles(@NonNull File file, @NonNull Options options) {
    // Claims every file under any options.
    return true;
  }

  @Override
  public Resource<File> decode(@NonNull File file, int width, int height,
                                               @NonNull Options options) {
    // Width, height and options are ignored, and no file content is read.
    return new FileFetcher(file);
  }
}
