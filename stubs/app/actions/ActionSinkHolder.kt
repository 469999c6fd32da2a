// Stand-in for a renamed library name no file declares: what DebugFlags' observer factory makes a
// lifecycle observer for (SwitchLambda2's last case).
package app.actions

class ActionSinkHolder
