package usecases

/** Background work of the colour tools on their stored recommendations (a single in the domain module). */
interface ScopedWorker
