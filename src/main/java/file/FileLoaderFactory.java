package file;

import androidx.annotation.NonNull;

import java.io.File;

import l5.e;
import l5.f_2;

import o5.j;

public class FileLoaderFactory implements f_2<File, File> {

  @Override
  public boolean a(@NonNull File file, @NonNull e options) {
    // Accepts every file, whatever the options.
    return true;
  }

  @Override
  public j<File> b(@NonNull File file, int width, int height,
                                               @NonNull e options) {
    // Width, height and options are ignored; each call returns a new fetcher.
    return new FileFetcher(file);
  }
}
