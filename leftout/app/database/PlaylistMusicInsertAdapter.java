// Cut from src/main/java/app/database/PlaylistMusicInsertAdapter.java: R8-merged library internals (WorkManager entity binding), constructed by no app code; kept aside, not compiled.
            default:
                l_2 workName = (l_2) obj;
                String name = workName.a;
                if (name == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, name);
                }
                // Unlike name, work_spec_id is bound as read with no null branch.
                statement.b(2, workName.b);
                return;
// Cut from the same file's createQuery(): the queries of the WorkManager variants above.
            default:
                // A row that conflicts with a constraint is skipped without error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
