/*
 * Base for the GUI tests: each test gets a freshly built Frame, every window is disposed
 * afterwards, and the helpers poll for conditions and windows.
 */
package ellenia;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * A Frame for each test, and waiting for what the Swing threads do.
 */
abstract class GuiTest {

  /**
   * JUnit creates a new instance per test method, so every test builds its own Frame.
   */
  Frame frame = new Frame();

  @After
  public void disposeWindows() throws Exception {
    for(Window w : Window.getWindows())
      SwingUtilities.invokeAndWait(w::dispose);
  }

  static void waitFor(BooleanSupplier condition) throws Exception {
    // Polls up to 100 times, 100 ms apart, about ten seconds in all, then asserts.
    for(int i = 0; i < 100 && !condition.getAsBoolean(); i++)
      Thread.sleep(100);
    assertTrue(condition.getAsBoolean());
    // An empty task on the event thread lets events already queued finish first.
    SwingUtilities.invokeAndWait(() -> {});
  }

  static <T extends Window> T showing(Class<T> type) throws Exception {
    // The sleep sits in the update clause, so the first check happens without delay.
    for(int i = 0; i < 100; i++, Thread.sleep(100))
      for(Window w : Window.getWindows())
        if(type.isInstance(w) && w.isShowing())
          return type.cast(w);
    throw new AssertionError(type.getSimpleName() + " not shown");
  }
}
