package com.evdarex.diy.service.authentication.data

/** Handed to JwtProvider when it is made; JwtProvider reads nothing from it. */
class ResolveLoginContinuation
