package findcolor

// The find-a-colour landing's view model and state (app/findcolor) under the names the landing
// fragment and login/ViewModelFactory use.

typealias FindColorLandingViewModel = app.findcolor.FindColorViewModel

typealias FindColorLandingState = app.findcolor.State
