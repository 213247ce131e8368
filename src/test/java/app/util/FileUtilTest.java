/*
 * Checks how FileUtil turns a uri into a file path. A file uri resolves to its own path. A content
 * uri whose resolver gives no path makes resolveUri throw IllegalArgumentException, and
 * resolveUriFallback instead copies its stream into a new file under the cache directory.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cropped image comes back as a uri: a file uri is its own path; a content uri without a path is copied into the cache. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFileUriIsItsPath() {
        File image = new File(app.getCacheDir(), "cropped.jpg");
        // The file is never created, so resolving a file uri does not depend on the file being on
        // disk.
        assertEquals(image.getPath(), new FileUtil(app).resolveUri(Uri.fromFile(image)));
    }

    @Test
    public void aContentUriWithoutPathIsCopiedIntoTheCache() throws Exception {
        Uri uri = Uri.parse("content://media.example/images/7");
        byte[] bytes = {1, 2, 3, 4};
        // Only an input stream is registered for this uri, with no query result, so the resolver
        // has no path column to offer.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        FileUtil fileUtil = new FileUtil(app);
        try {
            fileUtil.resolveUri(uri);
            fail("a content uri without a path column is rejected");
        } catch (IllegalArgumentException expected) {
        }
        // The copy's parent directory and its contents show that the fallback wrote all four bytes
        // into the cache directory.
        File copy = new File(fileUtil.resolveUriFallback(uri));
        assertEquals(app.getCacheDir(), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}
