// Stand-in for AndroidX Core's FileProvider: serves the files under the roots named in the provider's
// android.support.FILE_PROVIDER_PATHS xml as content://<authority>/<root name>/<path> Uris.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider extends ContentProvider {
    /** The provider's authority and its named roots, as read from the paths xml. */
    public static final class SimplePathStrategy {
        /** Provider authority. */
        public final String mAuthority;
        /** Root name (String, first path segment of a content Uri) to canonical root directory (File). */
        public final HashMap mRoots = new HashMap();

        public SimplePathStrategy(String authority) {
            this.mAuthority = authority;
        }
    }

    private static final String META_DATA_PATHS = "android.support.FILE_PROVIDER_PATHS";
    private static final HashMap<String, SimplePathStrategy> STRATEGIES = new HashMap<>();

    private SimplePathStrategy strategy;

    /** The path strategy (authority and roots) of the provider with this authority; read once, then cached. */
    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        synchronized (STRATEGIES) {
            SimplePathStrategy strategy = STRATEGIES.get(authority);
            if (strategy == null) {
                try {
                    strategy = parsePaths(context, authority);
                } catch (IOException | XmlPullParserException e) {
                    throw new IllegalArgumentException("Cannot read the paths of " + authority, e);
                }
                STRATEGIES.put(authority, strategy);
            }
            return strategy;
        }
    }

    @SuppressWarnings("unchecked")
    private static SimplePathStrategy parsePaths(Context context, String authority) throws IOException, XmlPullParserException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(pm, META_DATA_PATHS);
        if (in == null) {
            throw new IllegalArgumentException("No paths for " + authority);
        }
        SimplePathStrategy strategy = new SimplePathStrategy(authority);
        try {
            int type;
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = in.getName();
                String name = in.getAttributeValue(null, "name");
                String path = in.getAttributeValue(null, "path");
                // provider_paths.xml names only files-path roots.
                File base = "files-path".equals(tag) ? context.getFilesDir() : null;
                // Other root tags, such as cache-path and external-path, are skipped here; the
                // library maps each of them to its own directory.
                if (base != null) {
                    if (name == null || name.isEmpty()) {
                        throw new IllegalArgumentException("A path without a name in " + authority);
                    }
                    File root = path != null ? new File(base, path) : base;
                    strategy.mRoots.put(name, root.getCanonicalFile());
                }
            }
        } finally {
            in.close();
        }
        return strategy;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // The library's attachInfo throws a SecurityException when the provider is exported or
        // does not grant Uri permissions. This attaches without checking either flag.
        super.attachInfo(context, info);
        strategy = getPathStrategy(context, info.authority.split(";")[0]);
    }

    /** The file a content Uri names: its first segment picks the root, the rest is the path under it. */
    private File fileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        if (path == null) {
            throw new IllegalArgumentException("No root for " + uri);
        }
        int start = path.startsWith("/") ? 1 : 0;
        int split = path.indexOf('/', start);
        if (split < 0) {
            throw new IllegalArgumentException("No root for " + uri);
        }
        String tag = Uri.decode(path.substring(start, split));
        String rest = Uri.decode(path.substring(split + 1));
        File root = (File) strategy.mRoots.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("No root for " + uri);
        }
        File file;
        try {
            file = new File(root, rest).getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot resolve " + uri);
        }
        String rootPath = root.getPath();
        String filePath = file.getPath();
        if (!filePath.equals(rootPath) && !filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/")) {
            throw new SecurityException("Outside its root: " + uri);
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileForUri(uri);
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        String[] columns = new String[projection.length];
        Object[] values = new Object[projection.length];
        int count = 0;
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                columns[count] = column;
                values[count++] = file.getName();
            } else if (OpenableColumns.SIZE.equals(column)) {
                columns[count] = column;
                values[count++] = file.length();
            }
        }
        String[] usedColumns = new String[count];
        Object[] usedValues = new Object[count];
        System.arraycopy(columns, 0, usedColumns, 0, count);
        System.arraycopy(values, 0, usedValues, 0, count);
        MatrixCursor cursor = new MatrixCursor(usedColumns, 1);
        cursor.addRow(usedValues);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileForUri(uri);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library's delete removes the file the Uri names and returns 1, or 0 when the
        // deletion fails. Here every delete throws, as insert and update do.
        throw new UnsupportedOperationException("Read only");
    }
}
