// Stand-in for the device's emoji font service: reads the font file it is given and ends emoji
// loading with success when the file has data, failure otherwise.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class EmojiFontService {

    public static void load(File font) {
        int state;
        try {
            state = Files.readAllBytes(font.toPath()).length > 0 ? 1 : 2;
        } catch (IOException e) {
            state = 2;
        }
        EmojiSupport.get().endLoading(state);
    }
}
