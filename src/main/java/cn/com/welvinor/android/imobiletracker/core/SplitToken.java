/*
 * Holds a string together with its characters at even and at odd positions. The no-argument
 * constructor fills all three with 32 random characters from a 65-character alphabet, and each
 * other constructor does the same when its input is unusable. The one-string constructor splits a
 * given token, so "abcde" gives even "ace" and odd "bd". The two-string constructor interleaves
 * the first 16 characters of each, starting with the even text.
 */
package cn.com.welvinor.android.imobiletracker.core;

import java.util.Random;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class SplitToken {
  @NotNull
  public String evenChars;
  @NotNull
  public String oddChars;
  @NotNull
  public String combined;

  /**
   * ALPHABET is assigned first because generate reads it.
   */
  public SplitToken() {
    ALPHABET = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/=";
    evenChars = "";
    oddChars = "";
    combined = "";
    generate();
  }

  private final void generate() {
    Random row= new Random();
    StringBuffer total = new StringBuffer();
    StringBuffer evenText = new StringBuffer();
    StringBuffer oddText = new StringBuffer();
    // IntRange(0, 31) is inclusive, giving 32 characters: 16 even and 16 odd.
    for (final IntIterator iterator = new IntRange(0, 31).iterator();
         iterator.hasNext(); ) {
      int idx = iterator.nextInt();
      int rand = row.nextInt(ALPHABET.length());

      char ch = ALPHABET.charAt(rand);
      if (idx % 2 != 1){
        evenText.append(ch);
      }else{
        oddText.append(ch);
      }
      total.append(ch);
    }
    evenChars = evenText.toString();
    oddChars = oddText.toString();
    combined = total.toString();
  }

  public SplitToken(@NotNull String token) {
    ALPHABET = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/=";
    evenChars = "";
    oddChars = "";
    combined = "";
    if (token.length() > 0) {
      StringBuffer evenText = new StringBuffer();
      StringBuffer oddText = new StringBuffer();
      for (final IntIterator iterator = kotlin.text.StringsKt.getIndices(token).iterator();
           iterator.hasNext(); ) {
        int idx = iterator.nextInt();
        char ch = token.charAt(idx);
        if (idx % 2 != 1){
          evenText.append(ch);
        }else{
          oddText.append(ch);
        }
      }
      combined = token;
      evenChars = evenText.toString();
      oddChars = oddText.toString();
    }else{
      generate();
    }
  }

  public SplitToken(@NotNull String evenText, @NotNull String oddText) {
    ALPHABET = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+/=";
    evenChars = "";
    oddChars = "";
    combined = "";
    // Both parts need at least 16 characters; longer ones are cut to 16, so combined is 32
    // characters, e.g. "ACE…" and "BDF…" combine to "ABCDEF…".
    if (evenText.length() >= 16 && oddText.length() >= 16) {
      StringBuffer evenSrc = new StringBuffer();
      StringBuffer oddSrc = new StringBuffer();
      StringBuffer text = new StringBuffer();
      int evenIdx = 0;
      int oddIdx = 0;
      // until(0, 32) excludes 32, so odd indices draw from oddText and even ones from evenText, 16
      // each.
      for (final IntIterator iterator = kotlin.ranges.RangesKt.until(0, 32).iterator();
           iterator.hasNext(); ) {
        if (iterator.nextInt() % 2 == 1) {
          oddSrc.append(oddText.charAt(oddIdx));
          text.append(oddText.charAt(oddIdx));
          oddIdx++;
        } else {
          evenSrc.append(evenText.charAt(evenIdx));
          text.append(evenText.charAt(evenIdx));
          evenIdx++;
        }
      }
      evenChars = evenSrc.toString();
      oddChars = oddSrc.toString();
      combined = text.toString();
    }else{
      generate();
    }
  }

  private final String ALPHABET;
}
