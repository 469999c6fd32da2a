package app.tracking

/** A helper the analytics domain module provides; no class in the build asks for it yet. */
class AppStartupHelper
