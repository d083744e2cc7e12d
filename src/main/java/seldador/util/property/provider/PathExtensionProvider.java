package seldador.util.property.provider;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

import seldador.util.property.PropertyDefaultProvider;
import seldador.util.property.PropertySet;

/**
 * A provider which will resolve a specified path supplied by a supplier
 * object with the extension the provider was initialized with. */
public final class PathExtensionProvider<T> implements PropertyDefaultProvider<T, Path> {

  private final Supplier<Path> provider;

  private final Path extension;


  public PathExtensionProvider(Supplier<Path> provider, Path extension) {
    this.provider = provider;
    this.extension = extension;
  }

  public PathExtensionProvider(Supplier<Path> provider, String extension) {
    this(provider, Paths.get(extension));
  }

  @Override
  public Path provide(PropertySet<T> collection, T key, Object original) {
    // Any non-null stored value is returned as is; a value of another type fails the cast with
    // ClassCastException.
    if(original != null) return (Path) original;
    // The supplier runs on each request with no stored value, so a changing base path gives a
    // changing result.
    return provider.get().resolve(extension);
  }

}
