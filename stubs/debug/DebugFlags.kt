// Stand-in for an obfuscated library internal declared by no file: ModelMapper case 15 makes a
// DebugFlags.Initializer, which no first-commit file reads.
package debug

class DebugFlags {
    class Initializer
}
